package app.di

import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.data.roomDatabase.MyDatabase

/**
 * The declared type is Any, so the DAO's concrete type is hidden from this signature.
 */
object DatabaseDaoDefinition : (Scope , zc.a_2) -> Any {
    override fun invoke(p1: Scope , p2: zc.a_2 ): Any {
        val myDatabase: MyDatabase = p1.get()
        return myDatabase.myDatabaseDao()
    }

}
