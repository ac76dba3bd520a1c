/*
 * Empty interface that DeletedDaoImpl implements; it declares no methods of its own.
 */
package app.data.dao;

public interface DeletedDao {

}
