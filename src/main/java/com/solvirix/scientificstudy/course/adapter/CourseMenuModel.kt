/*
 * Holds one menu label and whether it is selected, defaulting to empty and false.
 */
package com.solvirix.scientificstudy.course.adapter

class CourseMenuModel {
    var menuName: String = ""
    var isSelect:Boolean = false
    constructor(){}
    constructor(menuName:String){
        this.menuName = menuName
    }
    constructor(menuName:String, isSelect:Boolean){
        this.menuName = menuName
        this.isSelect = isSelect
    }
}
