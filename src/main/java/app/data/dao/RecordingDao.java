package app.data.dao;

/**
 * Declares nothing, so the tasks cast it to RecordingDaoImpl to reach its fields.
 */
public interface RecordingDao {

}
