package com.ironsource.adqualitysdk.sdk.reflect;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class Scope2 {
  private static int counter;
  private static int cursor = 1;
  private static long seed = 6110787561644963612L;
  private static char[] charTable;

  // Unpacks the character table from its ISO-8859-1 byte form.
  static {
    try {
      char[] chars = new char[4410];
      java.nio.ByteBuffer.wrap(""
          .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 4410);
      charTable = chars;
    } catch (Throwable ex) {
      throw rethrow$(ex);
    }
  }

  private Map<String, Object> values;
  private Scope2 parent;
  private Scope2 fallback;

  public Scope2() {
    this.values = new HashMap();
    this.parent = null;
    this.fallback = null;
  }

  public Scope2(final Scope2 parent) {
    this(new HashMap(), parent);
  }

  public Scope2(final Map<String, Object> values, final Scope2 parent) {
    this(values, parent, parent == null);
  }

  public Scope2(final Map<String, Object> values, final Scope2 parent, final boolean shallow) {
    if (values != null) {
      this.values = new HashMap(values);
    } else {
      this.values = new HashMap();
    }
    this.parent = parent;
    // Without a parent, or when asked to, this scope is its own fallback; otherwise it shares the parent's.
    if (shallow || parent == null) {
      this.fallback = this;
      return;
    }
    this.fallback = parent.fallback;
  }
}
