/*
 * Takes an IFCMSubscribeEndPoints argument but keeps it nowhere; the class has no members.
 */
package app.repository

import pe.com.priririo.cubicol.data.network.source.IFCMSubscribeEndPoints

class PushTokenRepositoryImpl(endPoints: IFCMSubscribeEndPoints)
