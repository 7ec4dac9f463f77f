/*
 * Opens the app's Room database for Koin from the Application resolved out of the scope.
 */
package app.di

import android.app.Application
import androidx.room.Room
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.data.roomDatabase.MyDatabase
import org.koin.core.parameter.DefinitionParameters

object RoomDatabaseDefinition : (Scope , DefinitionParameters) -> MyDatabase{
    override fun invoke(p1: Scope , p2: DefinitionParameters): MyDatabase {
        // Any failure to resolve the Application is rethrown as MissingAndroidContextException,
        // pointing to a missing androidContext() call.
        val app: Application = try{
            p1.get()
        }catch (e: Exception){
            throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
        }
        return app.let {
            // With destructive fallback, a schema version change with no migration wipes and
            // recreates the database instead of failing.
            Room.databaseBuilder(it, MyDatabase::class.java, "DEMOSCHOOL_DB")
                .fallbackToDestructiveMigration().build()
        }
    }
}
