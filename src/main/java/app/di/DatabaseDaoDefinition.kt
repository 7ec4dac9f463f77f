package app.di

import app.database.MyDatabaseDao
import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.data.roomDatabase.MyDatabase
import org.koin.core.parameter.DefinitionParameters

/**
 * The one DAO of the app's database, which serves both the push and the signed-in user tables.
 */
object DatabaseDaoDefinition : (Scope , DefinitionParameters) -> MyDatabaseDao {
    override fun invoke(p1: Scope , p2: DefinitionParameters ): MyDatabaseDao {
        val myDatabase: MyDatabase = p1.get()
        return myDatabase.myDatabaseDao()
    }

}
