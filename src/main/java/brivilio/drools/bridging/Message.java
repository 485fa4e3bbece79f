package brivilio.drools.bridging;

import clojure.lang.IRecord;

// (defrecord Message [version host short_message full_message timestamp level facility line file])
// A GELF message, the fact that rules match.
public class Message implements IRecord {
    public final Object version;
    public final Object host;
    public final Object short_message;
    public final Object full_message;
    public final Object timestamp;
    public final Object level;
    public final Object facility;
    public final Object line;
    public final Object file;

    public Message(Object version, Object host, Object short_message, Object full_message, Object timestamp,
                   Object level, Object facility, Object line, Object file) {
        this.version = version;
        this.host = host;
        this.short_message = short_message;
        this.full_message = full_message;
        this.timestamp = timestamp;
        this.level = level;
        this.facility = facility;
        this.line = line;
        this.file = file;
    }
}
