package com.solvirix.scientificstudy;

/** The ids of the layouts' binding variables, as the first commit's *Binding classes use them. */
public class BR {
    /**
     * Zero stands for all variables at once. The other ids must match the ones the binding classes
     * use.
     */
    public static final int _all = 0;
    public static final int model = 13;
    public static final int event = 55;
    public static final int newsNotice = 94;
    public static final int viewModel = 117;
    public static final int teacher = 137;
}
