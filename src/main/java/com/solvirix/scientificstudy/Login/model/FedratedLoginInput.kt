/*
 * Immutable carrier of a user id, user name and school code.
 */
package com.solvirix.scientificstudy.Login.model

data class FedratedLoginInput(val UserId:Int,val UserName:String,val SchoolCode:String)
