/*
 * Parses plain text of name=value lines into a new instance of a data class. Each line is split at
 * its first '=', the name is looked up as a field of the class, and the value string is stored
 * there, turned into a Boolean for boolean fields. Names with no field go to a GenericData or Map
 * instance, and are dropped otherwise. The Reader is closed when parsing ends, even on failure.
 */
package unnamed;

import com.google.api.client.util.Beta;
import com.google.api.client.util.ClassInfo;
import com.google.api.client.util.FieldInfo;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.ObjectParser;
import com.google.api.client.util.Types;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Text object parser.
 */
@Beta
public final class TextObjectParser implements ObjectParser {

  public static final TextObjectParser INSTANCE = new TextObjectParser();

  @Override
  public <T> T parseAndClose(InputStream in, Charset charset, Class<T> dataClass) throws IOException {
    // The stream is decoded with the given charset and handed to the Reader overload, which closes
    // it.
    return parseAndClose(new InputStreamReader(in, charset), dataClass);
  }

  @Override
  public Object parseAndClose(InputStream in, Charset charset, Type dataType) {
    throw new UnsupportedOperationException(
        "Type-based parsing is not yet supported -- use Class<T> instead");
  }

  @Override
  public <T> T parseAndClose(Reader reader, Class<T> dataClass) throws IOException {
    try {
      ClassInfo classInfo = ClassInfo.of(dataClass);
      T newInstance = Types.newInstance(dataClass);
      BufferedReader br = new BufferedReader(reader);
      String line;
      while ((line = br.readLine()) != null) {
        int i = line.indexOf('=');
        // A line without '=' makes i equal -1, so substring throws and the parse ends.
        String name = line.substring(0, i);
        // Only the first '=' splits, so a=b=c gives name a and value b=c.
        Object value = line.substring(i + 1);
        Field field = classInfo.getField(name);
        if (field != null) {
          Class<?> fieldClass = field.getType();
          if (fieldClass == boolean.class || fieldClass == Boolean.class) {
            // Boolean.valueOf yields true only for true in any letter case; any other text,
            // including empty, gives false.
            value = Boolean.valueOf((String) value);
          }
          FieldInfo.setFieldValue(field, newInstance, value);
        } else if (GenericData.class.isAssignableFrom(dataClass)) {
          ((GenericData) newInstance).set(name, value);
        } else if (Map.class.isAssignableFrom(dataClass)) {
          ((Map<String, Object>) newInstance).put(name, value);
        }
      }
      return newInstance;
    } finally {
      reader.close();
    }
  }

  @Override
  public Object parseAndClose(Reader reader, Type dataType) {
    throw new UnsupportedOperationException(
        "Type-based parsing is not yet supported -- use Class<T> instead");
  }
}
