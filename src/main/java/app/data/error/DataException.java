/*
 * Abstract checked exception that the data-layer exception types extend; declares no members.
 */
package app.data.error;

public abstract class DataException extends Exception{

}
