/*
 * Holds mutable data for one slider page: every constructor sets the drawable resource id in
 * image, while title, message and url stay empty strings unless a constructor supplies them.
 */
package com.solvirix.scientificstudy.practice.adapter

class SliderItem {
    var title: String = ""
    var message: String = ""
    var image: Int = 0
    var url: String = ""

    constructor(image: Int) {
        this.image = image
    }
    constructor(title: String, image: Int,url: String) {
        this.title = title
        this.image = image
        this.url = url
    }

    constructor(
        title: String,
        message: String,
        image: Int,
        url: String
    ) {
        this.title = title
        this.message = message
        this.image = image
        this.url = url
    }
}
