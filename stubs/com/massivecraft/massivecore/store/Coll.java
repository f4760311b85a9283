// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.store;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.collections.BackstringEnumSet;
import com.massivecraft.massivecore.predicate.Predicate;
import com.massivecraft.massivecore.util.MUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.bukkit.plugin.Plugin;

/**
 * The entities of one class, kept as one JSON file per entity: <db folder>/<name>/<id>.json.
 * Activation reads them all; a changed entity is written on the next tick; deactivation writes all.
 */
public class Coll<E extends Entity<E>> extends Engine
{
	// -------------------------------------------- //
	// JSON
	// -------------------------------------------- //
	
	protected static final Gson GSON = new GsonBuilder()
		.setPrettyPrinting()
		.disableHtmlEscaping()
		.registerTypeHierarchyAdapter(BackstringEnumSet.class, new BackstringEnumSetAdapter())
		.create();
	
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final String name;
	public String getName() { return this.name; }
	
	private final Class<E> entityClass;
	private final Db db;
	
	// Sorted by id, so every listing comes in the same order.
	private final Map<String, E> idToEntity = new ConcurrentSkipListMap<>();
	private final Set<String> changedIds = ConcurrentHashMap.newKeySet();
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	// The plugin given here is not kept: the plugin that activates the collection owns its task.
	public Coll(String name, Class<E> entityClass, Db db, Plugin plugin)
	{
		this.name = name;
		this.entityClass = entityClass;
		this.db = db;
		this.setPeriod(1L);
	}
	
	// -------------------------------------------- //
	// ACTIVE
	// -------------------------------------------- //
	
	@Override
	public void setActiveInner(boolean active)
	{
		if (active)
		{
			this.loadAll();
		}
		else
		{
			this.changedIds.clear();
			this.saveAll();
		}
	}
	
	@Override
	public void run()
	{
		this.onTick();
	}
	
	/**
	 * Runs every tick while active: writes the entities changed since the last tick.
	 */
	public void onTick()
	{
		for (String id : new ArrayList<>(this.changedIds))
		{
			this.changedIds.remove(id);
			E entity = this.idToEntity.get(id);
			if (entity != null) this.save(entity);
		}
	}
	
	// -------------------------------------------- //
	// GET
	// -------------------------------------------- //
	
	/**
	 * The entity with that id (or the id of the entity given), null when absent.
	 */
	public E get(Object oid)
	{
		return this.get(oid, false);
	}
	
	/**
	 * As get(oid), but a creative call makes, keeps and returns a new entity when absent. Every call
	 * returns the same instance.
	 */
	public E get(Object oid, boolean creative)
	{
		String id = this.fixId(oid);
		if (id == null) return null;
		E ret = this.idToEntity.get(id);
		if (ret != null || ! creative) return ret;
		
		synchronized (this)
		{
			ret = this.idToEntity.get(id);
			if (ret != null) return ret;
			ret = this.create(id);
			// New entities are written too (a default one is not).
			this.changedIds.add(id);
			return ret;
		}
	}
	
	/**
	 * The id for an id or an entity; null for anything else.
	 */
	public String fixId(Object oid)
	{
		if (oid instanceof String) return (String) oid;
		if (oid instanceof Entity) return ((Entity<?>) oid).getId();
		return null;
	}
	
	public List<E> getAll()
	{
		return new ArrayList<>(this.idToEntity.values());
	}
	
	public List<E> getAll(Predicate<? super E> where)
	{
		return MUtil.transform(this.idToEntity.values(), where);
	}
	
	public List<E> getAll(Comparator<? super E> orderby)
	{
		return MUtil.transform(this.idToEntity.values(), null, orderby);
	}
	
	public List<E> getAll(Predicate<? super E> where, Comparator<? super E> orderby)
	{
		return MUtil.transform(this.idToEntity.values(), where, orderby);
	}
	
	public List<String> getIds()
	{
		return new ArrayList<>(this.idToEntity.keySet());
	}
	
	// -------------------------------------------- //
	// ENTITIES
	// -------------------------------------------- //
	
	boolean isHeld(Entity<?> entity)
	{
		return entity.getId() != null && this.idToEntity.get(entity.getId()) == entity;
	}
	
	void changed(String id)
	{
		this.changedIds.add(id);
	}
	
	// A new entity with the defaults, attached under the id.
	private E create(String id)
	{
		E ret;
		try
		{
			ret = this.entityClass.getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot create a " + this.entityClass.getName(), e);
		}
		ret.attach(id, this);
		this.idToEntity.put(id, ret);
		return ret;
	}
	
	// -------------------------------------------- //
	// FILES
	// -------------------------------------------- //
	
	private File getFolder()
	{
		return new File(this.db.getFolder(), this.getName());
	}
	
	private File getFile(String id)
	{
		return new File(this.getFolder(), id + ".json");
	}
	
	// Forgets what is held and reads every file of the folder.
	private void loadAll()
	{
		this.idToEntity.clear();
		this.changedIds.clear();
		
		File[] files = this.getFolder().listFiles();
		if (files == null) return;
		for (File file : files)
		{
			String fileName = file.getName();
			if ( ! fileName.endsWith(".json")) continue;
			String id = fileName.substring(0, fileName.length() - ".json".length());
			
			E stored;
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8))
			{
				stored = GSON.fromJson(reader, this.entityClass);
			}
			catch (Exception e)
			{
				System.err.println("Could not read " + file + ": " + e);
				continue;
			}
			if (stored == null) continue;
			
			E entity = this.create(id);
			entity.load(stored);
		}
	}
	
	private void saveAll()
	{
		for (E entity : this.idToEntity.values())
		{
			this.save(entity);
		}
	}
	
	// Writes the entity's file, or removes it for a default entity.
	private void save(E entity)
	{
		File file = this.getFile(entity.getId());
		try
		{
			if (entity.isDefault())
			{
				Files.deleteIfExists(file.toPath());
				return;
			}
			Files.createDirectories(file.getParentFile().toPath());
			try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8))
			{
				GSON.toJson(entity, writer);
			}
		}
		catch (IOException e)
		{
			System.err.println("Could not write " + file + ": " + e);
		}
	}
	
	// -------------------------------------------- //
	// BACKSTRING ENUM SET ADAPTER
	// -------------------------------------------- //
	
	/**
	 * Stores a BackstringEnumSet as a JSON array of its names as written.
	 */
	private static class BackstringEnumSetAdapter implements JsonSerializer<BackstringEnumSet<?>>, JsonDeserializer<BackstringEnumSet<?>>
	{
		@Override
		public JsonElement serialize(BackstringEnumSet<?> set, Type type, JsonSerializationContext context)
		{
			return context.serialize(set.getStrings());
		}
		
		@Override
		@SuppressWarnings({ "unchecked", "rawtypes" })
		public BackstringEnumSet<?> deserialize(JsonElement json, Type type, JsonDeserializationContext context)
		{
			String[] strings = context.deserialize(json, String[].class);
			return new BackstringEnumSet(null, strings);
		}
	}
}
