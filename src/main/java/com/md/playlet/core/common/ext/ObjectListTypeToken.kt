package com.md.playlet.core.common.ext

import reflect.GenericType

/**
 * As a declared subclass, MutableList<Any> stays in the generic superclass signature and can be
 * read back by reflection.
 */
class ObjectListTypeToken : GenericType<MutableList<Any>>() {
}
