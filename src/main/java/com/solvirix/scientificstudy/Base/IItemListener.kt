package com.solvirix.scientificstudy.Base

/**
 * Listener type the list adapters keep for clicks on items of type T.
 */
interface IItemListener<T>
