package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Field lookups that dispatch on the types of the script arguments.
 */
public final class FieldFunctions
  extends BaseFunctions
{
  public static FieldRule.Builder getFieldTable(Context2 context2)
  {
    return context2.getBridge().getFieldSpec();
  }
  
  /**
   * When argument 0 is a Class, argument 1 decides the lookup: a Class searches by type, anything
   * else is read as a FieldRule. When argument 0 is an instance, fields are searched by type on
   * that object.
   */
  public static Field getField(Context2 context2, List<Object> args)
  {
    if ((args.get(0) instanceof Class))
    {
      Class ownerClass = getArg(args, 0, Class.class);
      if ((args.get(1) instanceof Class))
      {
        Class fieldType = getArg(args, 1, Class.class);
        return context2.getBridge().findDeclaredFieldByType(ownerClass, fieldType);
      }
      FieldRule rule = getArg(args, 1, FieldRule.class);
      return context2.getBridge().findField(ownerClass, rule);
    }
    Object target = getArg(args, 0, Object.class);
    Class fieldType = getArg(args, 1, Class.class);
    return context2.getBridge().findFieldByType(target, fieldType);
  }
  
  public static Field getFieldByDescriptor(Context2 context2, List<Object> args)
  {
    Class ownerClass = getArg(args, 0, Class.class);
    FieldRule rule = getArg(args, 1, FieldRule.class);
    return context2.getBridge().findField(ownerClass, rule);
  }
  
  public static Field getDeclaredField(Context2 context2, List<Object> args)
  {
    Class ownerClass = getArg(args, 0, Class.class);
    String fieldName = getArg(args, 1, String.class);
    return context2.getBridge().getFieldByName(ownerClass, fieldName);
  }
  
  /**
   * For a Class, a FieldRule in argument 1 is required; with only one argument the result is
   * empty. For an object, the optional Boolean in argument 1 defaults to false.
   */
  public static List<Field> getFields(Context2 context2, List<Object> args)
  {
    boolean isClass = args.get(0) instanceof Class;
    if (isClass)
    {
      if (args.size() > 1)
      {
        Class ownerClass = getArg(args, 0, Class.class);
        FieldRule rule = getArg(args, 1, FieldRule.class);
        return context2.getBridge().getFields(ownerClass, rule);
      }
    }
    else
    {
      Object target = getArg(args, 0, Object.class);
      boolean deep = false;
      if (args.size() > 1) {
        deep = getArg(args, 1, Boolean.class).booleanValue();
      }
      Field[] fields = context2.getBridge().getDeclaredFields(target, deep);
      if (fields != null) {
        return Arrays.asList(fields);
      }
    }
    // Returns a new mutable empty list when no lookup applied or no fields were found.
    return new ArrayList<>();
  }
}
