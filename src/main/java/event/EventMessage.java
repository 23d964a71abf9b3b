package event;

/**
 * A message posted on the EventBus: a code that says what happened, an optional text (a command,
 * a state) and optional data.
 */
public class EventMessage<T> {

    private final int code;
    private String content;
    private T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public EventMessage(int code, String content, T data) {
        this.code = code;
        this.content = content;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public T getData() {
        return data;
    }
}
