/*
 * Stand-in for the LuckPerms plug-in (its implementation is not served): the members of its API
 * that the plug-in calls, over the permission nodes saved for each player's UUID. The stand-in
 * server gives each player the saved set as its permissions, so a saved node shows in hasPermission.
 */
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.data.DataMutateResult;
import net.luckperms.api.model.data.NodeMap;
import net.luckperms.api.model.user.User;
import net.luckperms.api.model.user.UserManager;
import net.luckperms.api.node.Node;
import net.luckperms.api.node.NodeBuilder;
import net.luckperms.api.node.NodeBuilderRegistry;
import net.luckperms.api.node.ScopedNode;

public class LuckPermsStandIn {
	private final Map<UUID, Set<String>> saved = new HashMap<>();

	/** The nodes saved for a player. */
	public Set<String> nodes(UUID id) {
		return saved.computeIfAbsent(id, k -> new HashSet<>());
	}

	/** Registers this API with LuckPermsProvider, as the LuckPerms plug-in does when the server starts. */
	public void register() throws ReflectiveOperationException {
		UserManager users = proxy(UserManager.class, (m, a) -> switch (m.getName()) {
			case "saveUser" -> save((User) a[0]);
			case "loadUser" -> CompletableFuture.completedFuture(user((UUID) a[0]));
			case "getUser" -> user((UUID) a[0]);
			default -> null;
		});
		NodeBuilderRegistry builders = proxy(NodeBuilderRegistry.class, (m, a) ->
				m.getName().equals("forKey") ? proxy(NodeBuilder.class, (b, none) -> b.getName().equals("build") ? node((String) a[0]) : null) : null);
		LuckPerms api = proxy(LuckPerms.class, (m, a) -> switch (m.getName()) {
			case "getUserManager" -> users;
			case "getNodeBuilderRegistry" -> builders;
			default -> null;
		});
		Method register = LuckPermsProvider.class.getDeclaredMethod("register", LuckPerms.class);
		register.setAccessible(true);
		register.invoke(null, api);
	}

	private CompletableFuture<Void> save(User user) {
		Set<String> nodes = nodes(user.getUniqueId());
		nodes.clear();
		user.data().toCollection().forEach(n -> nodes.add(n.getKey()));
		return CompletableFuture.completedFuture(null);
	}

	/** A user holding a copy of the nodes saved for that UUID, changed only in memory until saved. */
	private User user(UUID id) {
		Set<String> keys = new HashSet<>(nodes(id));
		NodeMap data = proxy(NodeMap.class, (m, a) -> switch (m.getName()) {
			case "add" -> keys.add(((Node) a[0]).getKey()) ? DataMutateResult.SUCCESS : DataMutateResult.FAIL_ALREADY_HAS;
			case "remove" -> keys.remove(((Node) a[0]).getKey()) ? DataMutateResult.SUCCESS : DataMutateResult.FAIL_LACKS;
			case "toCollection" -> keys.stream().map(LuckPermsStandIn::node).toList();
			default -> null;
		});
		return proxy(User.class, (m, a) -> switch (m.getName()) {
			case "getUniqueId" -> id;
			case "data" -> data;
			default -> null;
		});
	}

	/** A permission node, equal to any other node of the same key. */
	private static Node node(String key) {
		return proxy(ScopedNode.class, (m, a) -> switch (m.getName()) {
			case "getKey", "toString" -> key;
			case "equals" -> a[0] instanceof Node other && key.equals(other.getKey());
			case "hashCode" -> key.hashCode();
			default -> null;
		});
	}

	private interface Handler {
		Object answer(Method method, Object[] args) throws Exception;
	}

	private static <T> T proxy(Class<T> type, Handler handler) {
		InvocationHandler h = (self, method, args) -> handler.answer(method, args);
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, h));
	}
}
