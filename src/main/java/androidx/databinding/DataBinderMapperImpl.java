package androidx.databinding;

/** Found by DataBindingUtil by name; hands the app's layouts to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Every layout of the app is looked up in the app package's own mapper.
        addMapper(new com.solvirix.scientificstudy.DataBinderMapperImpl());
    }
}
