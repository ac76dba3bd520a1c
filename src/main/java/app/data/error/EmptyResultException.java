/*
 * Checked DataException subtype that adds no members; only its type tells it apart.
 */
package app.data.error;

public class EmptyResultException extends DataException{

}
