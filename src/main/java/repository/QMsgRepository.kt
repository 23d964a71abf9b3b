package repository

class QMsgRepository(val kind: Int)
