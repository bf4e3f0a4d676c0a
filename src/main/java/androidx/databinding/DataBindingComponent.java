package androidx.databinding;

/** The binding component that a binding compiler writes; the app's binding adapters are static, so it has no members. */
public interface DataBindingComponent {
}
