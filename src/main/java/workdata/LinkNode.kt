package workdata

/** A node of a singly linked list. */
class LinkNode(val value: Any?, var next: Any?)
