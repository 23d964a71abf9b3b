package model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A command the user saved on the black screen; one row per command.
 */
@DatabaseTable(tableName = "cmd_self")
public class StoredRecord {
    @DatabaseField(id = true, columnName = "cmd")
    private String cmd;

    public String getCmd() {
        return cmd;
    }
}
