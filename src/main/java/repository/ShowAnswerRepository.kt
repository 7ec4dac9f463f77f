package repository

import source.IShowAnswerExamEndPoints

class ShowAnswerRepository(endPoints: IShowAnswerExamEndPoints)
