// Stand-ins for WorkManager's renamed work results, their data, and a work request.
package M1

abstract class n_2

class m_2(outputData: f_2) : n_2()

class k_2 : n_2()

class f_2 private constructor() {
    companion object {
        @JvmField val c = f_2()
    }
}

class r_2(@JvmField val spec: V1.o_2)
