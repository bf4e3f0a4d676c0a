/*
 * Data class that pairs my and total counts with a category and title.
 */
package com.solvirix.scientificstudy.library.model

data class MyLibCommonModel(
      var my: Int,
      var total: Int,
      var category: String,
      var title: String
)
