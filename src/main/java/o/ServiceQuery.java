package o;

import android.util.Pair;

import java.util.Date;
import java.util.List;

/**
 * A query over a table of the cloud store (Azure Mobile Apps' Query shape, as o.PukDevException
 * implements it): its filter node, sort order, projection, parameters, paging and table, and the
 * builder calls that grow the filter.
 */
public interface ServiceQuery {
    QueryFilterTokens read();

    void write(QueryFilterTokens node);

    boolean getOnBackPressedDispatcher();

    boolean addContentView();

    List<Pair<String, QueryOrder>> write();

    List<String> IconCompatParcelizer();

    List<Pair<String, String>> initViewTreeOwners();

    int ensureViewModelStore();

    int _access$100();

    String addOnContextAvailableListener();

    ServiceQuery RemoteActionCompatParcelizer();

    ServiceQuery IconCompatParcelizer(ServiceQuery other);

    ServiceQuery access$001();

    ServiceQuery RemoteActionCompatParcelizer(String key, String value);

    ServiceQuery read(Number number);

    ServiceQuery read(String text);

    ServiceQuery _access$001_2(String field);

    ServiceQuery write(Date date);

    ServiceQuery IconCompatParcelizer(Date date);

    ServiceQuery getLastCustomNonConfigurationInstance();

    ServiceQuery RemoteActionCompatParcelizer(Date date);

    ServiceQuery getLifecycle();

    ServiceQuery IconCompatParcelizer(String field, QueryOrder order);

    ServiceQuery getActivityResultRegistry();

    ServiceQuery getDefaultViewModelProviderFactory();

    ServiceQuery _access$001(int top);

    ServiceQuery IconCompatParcelizer(String tableName);

    ServiceQuery write(int skip);
}
