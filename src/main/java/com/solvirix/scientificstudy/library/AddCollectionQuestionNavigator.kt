/*
 * Empty class whose sole role here is AddCollectionQuestionViewModel's navigator type argument.
 */
package com.solvirix.scientificstudy.library

class AddCollectionQuestionNavigator
