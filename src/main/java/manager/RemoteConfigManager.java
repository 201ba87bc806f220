package manager;

import remote.ProviderHolder;

/** The splash's remote config, set up once per process. */
public class RemoteConfigManager implements ProviderHolder {
    public static RemoteConfigManager instance;
    public Object remoteConfig;

    @Override
    public Object getRemoteConfig() {
        return remoteConfig;
    }
}
