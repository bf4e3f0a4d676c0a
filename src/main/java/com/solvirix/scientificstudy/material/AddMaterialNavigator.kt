package com.solvirix.scientificstudy.material

/**
 * Empty type used only as the navigator type argument for the material view models.
 */
class AddMaterialNavigator
