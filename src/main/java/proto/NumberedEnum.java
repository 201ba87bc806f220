package proto;

/** Renamed copy of protobuf-lite's numbered-enum interface, as the messaging enums in analytics implement it. */
public interface NumberedEnum {
    int getNumber();
}
