package c.t;

/**
 * Stand-in for androidx.room.RoomSQLiteQuery: a query's SQL and its argument slots; g() releases it.
 */
public class k {
    public String sql;
    public String[] args;

    public static k c(String sql, int argCount) {
        k query = new k();
        query.sql = sql;
        query.args = new String[argCount];
        return query;
    }

    public void g() {
        sql = null;
        args = null;
    }
}
