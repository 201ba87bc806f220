/*
 * Holds one of thirteen fixed SQL statements, chosen by the integer given at construction. Room's
 * SharedSQLiteStatement compiles the statement once and reuses it for each call.
 */
package app.db.group;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

final public class WorkSpecQuery extends SharedSQLiteStatement {
    public WorkSpecQuery(RoomDatabase networkState, final int i) {
        super(networkState);
        this.i = i;
    }

    @Override
    public final String createQuery() {
        // Cases 0 to 11 are matched explicitly, and every other value falls to the cleanup delete.
        switch (i) {
            case 0:
                return "DELETE FROM GroupFrame WHERE eventId=?";
            case 1:
                return "DELETE FROM GroupSticker WHERE eventId=?";
            case 2:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 3:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 4:
                return "DELETE FROM WorkProgress";
            case 5:
                return "DELETE FROM workspec WHERE id=?";
            case 6:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 7:
                return "UPDATE workspec SET period_start_time=? WHERE id=?";
            case 8:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            case 9:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 10:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 11:
                // Sets schedule_requested_at to -1 for every row whose state is not 2, 3 or 5.
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            default:
                // Deletes a row in state 2, 3 or 5 only when no dependency row names it as a
                // prerequisite of a work spec outside those states.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
        }
    }

    /**
     * Fixed at construction, so each instance always issues the same statement.
     */
    public final int i;
}
