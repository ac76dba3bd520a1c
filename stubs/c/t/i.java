package c.t;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for androidx.room.RoomDatabase: a database over an SQLiteOpenHelper. b() refuses the
 * main thread, c()/l()/g() begin, mark successful and end a transaction; e is the invalidation
 * tracker, told after each outermost transaction ends. The _Impl sets version and e and makes
 * the tables.
 */
public abstract class i {
    public g_2 e;
    public int version;
    public SQLiteOpenHelper helper;

    public abstract void createTables(SQLiteDatabase db);

    public abstract void dropTables(SQLiteDatabase db);

    public SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    public void b() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void c() {
        db().beginTransaction();
    }

    public void l() {
        db().setTransactionSuccessful();
    }

    public void g() {
        SQLiteDatabase db = db();
        db.endTransaction();
        if (!db.inTransaction()) {
            e.b(db);
        }
    }

    /** Stand-in for RoomDatabase.Callback. */
    public static class b_2 {
    }

    /** Stand-in for RoomDatabase.Builder: j requires migrations, k allows a destructive downgrade. */
    public static class a {
        public final Context context;
        public final Class<?> klass;
        public final String name;
        public boolean j = true;
        public boolean k;
        public List<b_2> d_4;

        public a(Context context, Class<?> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /**
         * The callbacks in d_4 are never called here, where Room calls each callback's onCreate
         * and onOpen.
         */
        public i b() {
            i db;
            try {
                db = (i) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Cannot create an instance of " + klass.getName() + "_Impl", ex);
            }
            db.helper = new SQLiteOpenHelper(context, name, null, db.version) {
                @Override
                public void onCreate(SQLiteDatabase sql) {
                    db.createTables(sql);
                }

                @Override
                public void onUpgrade(SQLiteDatabase sql, int from, int to) {
                    migrate(sql, from, to, false);
                }

                @Override
                public void onDowngrade(SQLiteDatabase sql, int from, int to) {
                    migrate(sql, from, to, true);
                }

                @Override
                public void onOpen(SQLiteDatabase sql) {
                    db.e.a(sql);
                }

                void migrate(SQLiteDatabase sql, int from, int to, boolean down) {
                    if (j && !(down && k)) {
                        throw new IllegalStateException("A migration from " + from + " to " + to + " is necessary");
                    }
                    db.dropTables(sql);
                    db.createTables(sql);
                }
            };
            return db;
        }
    }
}
