// Stand-in for a renamed unchecked exception (no-when-branch-matched).
package D1

class c_2 : RuntimeException()
