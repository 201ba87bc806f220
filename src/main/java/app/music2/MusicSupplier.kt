/*
 * Zero-argument supplier whose result is picked by the type fixed at construction, with target
 * cast to the class that type expects; a wrong pairing throws ClassCastException. Type 0 builds a
 * LinearLayoutManager from the TabMusicOnline context. Types 1 to 4 assemble arrays or maps from
 * the target's fields. Any other type returns the target's entries cast to X509Certificate.
 */
package app.music2

import androidx.recyclerview.widget.LinearLayoutManager
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.TabMusicOnline
import java.security.cert.X509Certificate

// Several supplier lambdas merged into one class, chosen by type.
class MusicSupplier(
    private val target: Any, private val type:Int
) : () -> Any {
    override fun invoke(): Any {
        when(type){
            0 -> {
                with(target as TabMusicOnline) {
                    return LinearLayoutManager(requireContext())
                }
            }
            1 -> {
                with(target as oa.w_2) {
                    // The array starts with a.f, adds under-migration:<b.f> only when b is
                    // present, then one @key:value.f string for each pair in c.
                    val strings = mutableListOf<String?>(a.f)
                    b?.run { strings += "under-migration:$f" }
                    for ((feature, module) in c) {
                        strings.add("@${feature}:${module.f}")
                    }
                    return strings.toTypedArray()
                }
            }
            2 -> {
                with(target as pa.i_2) {
                    val argument = d as? la.s_2
                    // Yields a single-entry map keyed by pa.c_2.c only when d is an la.s_2 whose
                    // name resolves through pa.e_2.b; every other path returns an empty map.
                    val retention = if (argument != null) {
                        val kotlinRetention = pa.e_2.b[Ea.f_2.e(argument.b.name).b()] as ga.m_2?
                        if (kotlinRetention != null) {
                            Ja.i_2(Ea.b_2.j(ca.m_2.v), Ea.f_2.e(kotlinRetention.name))
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    return retention
                        ?.let{ mapOf(pa.c_2.c to it) }
                        .orEmpty()
                }
            }
            3 -> {
                with(target as pa.j_2){
                    // An la.g_2 contributes all items from a(), an la.s_2 is wrapped as a one-item
                    // list, and anything else leads to an empty map.
                    val targets = when (val argument = d) {
                        is la.g_2 -> pa.e_2.a(argument.a())
                        is la.s_2 -> pa.e_2.a(listOf(argument))
                        else -> null
                    }
                    return targets
                        ?.let{ mapOf(pa.c_2.b to it) }
                        .orEmpty()
                }
            }
            4 -> {

                with(target as sa.d_2){
                    val values = (x3.b_2.o(c.H, sa.p.L[0]) as Map<*, *>).values
                    val scopes = ArrayList<Ta.t_2>()
                    for (value in values as Iterable<ka.b_2>) {
                        // Null results are skipped, so the returned array can be shorter than
                        // values.
                        val scope = (b.o as ra.a_2).d.a(c, value)
                        if (scope != null) {
                            scopes.add(scope)
                        }
                    }
                    return (s8.a_2.n(scopes) as List<Oa.o_2>).toTypedArray()
                }
            }
            else->{
                // e must be non-null or the !! throws, and each element is cast, so any entry that
                // is not an X509Certificate throws.
                return (target as tb.l_2).e!!.a().map { it as X509Certificate }
            }
        }

    }


}
