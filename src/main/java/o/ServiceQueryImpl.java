package o;

import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The query that o.PukDevException forwards to: builder calls add to the filter node; the order,
 * projection, parameters, paging (top/skip; -1 for none) and table name are kept beside it.
 */
public final class ServiceQueryImpl implements ServiceQuery {
    private QueryFilterTokens node = new QueryFilterTokens();
    private final List<Pair<String, QueryOrder>> orderBy = new ArrayList<>();
    private final List<String> projection = new ArrayList<>();
    private final List<Pair<String, String>> parameters = new ArrayList<>();
    private boolean inlineCount;
    private boolean includeDeleted;
    private int top = -1;
    private int skip = -1;
    private String tableName;

    @Override
    public QueryFilterTokens read() {
        return node;
    }

    @Override
    public void write(QueryFilterTokens node) {
        this.node = node;
    }

    @Override
    public boolean getOnBackPressedDispatcher() {
        return inlineCount;
    }

    @Override
    public boolean addContentView() {
        return includeDeleted;
    }

    @Override
    public List<Pair<String, QueryOrder>> write() {
        return orderBy;
    }

    @Override
    public List<String> IconCompatParcelizer() {
        return projection;
    }

    @Override
    public List<Pair<String, String>> initViewTreeOwners() {
        return parameters;
    }

    @Override
    public int ensureViewModelStore() {
        return top;
    }

    @Override
    public int _access$100() {
        return skip;
    }

    @Override
    public String addOnContextAvailableListener() {
        return tableName;
    }

    /** and */
    @Override
    public ServiceQuery RemoteActionCompatParcelizer() {
        node.tokens.add("and");
        return this;
    }

    /** and(other): the other query's filter joins this one's. */
    @Override
    public ServiceQuery IconCompatParcelizer(ServiceQuery other) {
        node.tokens.addAll(other.read().tokens);
        node.tokens.add("and");
        return this;
    }

    @Override
    public ServiceQuery access$001() {
        ServiceQueryImpl copy = new ServiceQueryImpl();
        copy.node = node.copy();
        copy.orderBy.addAll(orderBy);
        copy.projection.addAll(projection);
        copy.parameters.addAll(parameters);
        copy.inlineCount = inlineCount;
        copy.includeDeleted = includeDeleted;
        copy.top = top;
        copy.skip = skip;
        copy.tableName = tableName;
        return copy;
    }

    @Override
    public ServiceQuery RemoteActionCompatParcelizer(String key, String value) {
        parameters.add(new Pair<>(key, value));
        return this;
    }

    @Override
    public ServiceQuery read(Number number) {
        node.tokens.add(String.valueOf(number));
        return this;
    }

    @Override
    public ServiceQuery read(String text) {
        node.tokens.add("'" + text + "'");
        return this;
    }

    /** field */
    @Override
    public ServiceQuery _access$001_2(String field) {
        node.tokens.add(field);
        return this;
    }

    /** a date value */
    @Override
    public ServiceQuery write(Date date) {
        node.tokens.add(iso(date));
        return this;
    }

    /** greater or equal to the date */
    @Override
    public ServiceQuery IconCompatParcelizer(Date date) {
        node.tokens.add(iso(date));
        node.tokens.add("ge");
        return this;
    }

    /** not */
    @Override
    public ServiceQuery getLastCustomNonConfigurationInstance() {
        node.tokens.add("not");
        return this;
    }

    /** less or equal to the date */
    @Override
    public ServiceQuery RemoteActionCompatParcelizer(Date date) {
        node.tokens.add(iso(date));
        node.tokens.add("le");
        return this;
    }

    /** or */
    @Override
    public ServiceQuery getLifecycle() {
        node.tokens.add("or");
        return this;
    }

    @Override
    public ServiceQuery IconCompatParcelizer(String field, QueryOrder order) {
        orderBy.add(new Pair<>(field, order));
        return this;
    }

    /** includeInlineCount */
    @Override
    public ServiceQuery getActivityResultRegistry() {
        inlineCount = true;
        return this;
    }

    /** includeDeleted */
    @Override
    public ServiceQuery getDefaultViewModelProviderFactory() {
        includeDeleted = true;
        return this;
    }

    @Override
    public ServiceQuery _access$001(int top) {
        this.top = top;
        return this;
    }

    @Override
    public ServiceQuery IconCompatParcelizer(String tableName) {
        this.tableName = tableName;
        return this;
    }

    @Override
    public ServiceQuery write(int skip) {
        this.skip = skip;
        return this;
    }

    private static String iso(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
