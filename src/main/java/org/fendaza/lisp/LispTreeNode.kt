/*
 * Node for a parsed form: value is the head and children are the arguments; addChild also sets the
 * child's parent, and printing shows only the head.
 */
package org.fendaza.lisp

class LispTreeNode(override var value: LispExpression<*>) : LispExpression<Any> {
    var parent: LispTreeNode? = null
    var children: MutableList<LispExpression<*>> = mutableListOf()

    fun addChild(node: LispTreeNode) {
        this.children.add(node)
        node.parent = this
    }

    override fun toString(): String {
        return value.toString()
    }
}
