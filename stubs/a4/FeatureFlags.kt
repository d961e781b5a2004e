// Stand-ins for React Native's feature-flag accessor and its three flag providers.
package a4

class c_2

object a_2 {
    @JvmField val a = c_2()
}

class d_2

class e_2

class f_2
