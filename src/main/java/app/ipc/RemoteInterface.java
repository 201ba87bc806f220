package app.ipc;

/** Renamed copy of an AIDL service interface (a GMS binder's), as RemoteProxy and RemoteStub implement it; no member is called. */
public interface RemoteInterface {
}
