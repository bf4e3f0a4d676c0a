/*
 * A property reference to customProgressDialog; calling it with a fragment reads that fragment's
 * value.
 */
package com.solvirix.scientificstudy.library.fragm

internal val customProgressDialogProperty = AddCollectionQueFr::customProgressDialog
