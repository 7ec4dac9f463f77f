package repository

import pe.com.priririo.cubicol.data.network.source.IChangeSonEnrollment

class ChangeSonRepository(endPoints: IChangeSonEnrollment)
