/*
 * Exposes an EditCollectionQueFr's customProgressDialog as one read-write value; the getter and
 * setter go to the fragment each time and keep no copy here.
 */
package com.solvirix.scientificstudy.library.fragm

import com.solvirix.scientificstudy.widget.CustomProgressDialog

internal class CustomProgressDialogRef (private val fr: EditCollectionQueFr){
    var value: CustomProgressDialog?
        get() { return fr.customProgressDialog; }
        set(v) { fr.customProgressDialog = v;}
}
