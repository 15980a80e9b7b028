package dao

import com.gartatra.weather.data.dao.MyDatabase_Impl

/** The DAOs of one database, built once when the database first hands one out. */
class DatabaseDaoImpl(db: MyDatabase_Impl) {
    val contactDao = ContactDaoImpl(db)
    val stepDao = StepDaoImpl(db)
}
