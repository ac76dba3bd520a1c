/*
 * Memberless DataException subtype, distinguished from the other subtypes solely by class.
 */
package app.data.error;

public class StorageException extends DataException{

}
