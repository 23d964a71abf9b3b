package model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * A command sent on the black screen; one row per command, newest by update_time.
 */
@DatabaseTable(tableName = "cmd_history")
public class CmdHistory {
    @DatabaseField(id = true, columnName = "cmd")
    private String cmd;
    @DatabaseField(columnName = "update_time")
    private Date updateTime;

    public CmdHistory() {
    }

    public CmdHistory(String cmd, Date updateTime) {
        this.cmd = cmd;
        this.updateTime = updateTime;
    }

    public String getCmd() {
        return cmd;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
