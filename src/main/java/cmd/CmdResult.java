package cmd;

import com.google.gson.Gson;

/**
 * Reply of sendCmd / setStructCmd; toString() is the JSON literal handed to the black-screen page.
 */
public class CmdResult {
    private String code;
    private String msg;
    private String data;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
