#!/usr/bin/env bash
# Starts the program: writes an OSGi configuration for the bundles that `mvn verify` put into
# target/launch and target/, then runs Equinox with the product through the Equinox launcher, which
# ends the process when the window is closed. Extra arguments go to Equinox.
cd "$(dirname "$0")/target" || exit 1
rm -rf configuration && mkdir configuration
bundles=
for jar in launch/*.jar ch.pelreren.animale4-*.jar; do
  # Batik's own jars have no OSGi manifest: they come in through the wrapper bundle.
  unzip -p "$jar" META-INF/MANIFEST.MF | grep -q Bundle-SymbolicName || continue
  case "$jar" in
    launch/org.eclipse.osgi-* | launch/org.eclipse.equinox.launcher-*) continue ;;
    launch/org.apache.felix.scr-* | launch/org.eclipse.equinox.event-*) level=@2:start ;;
    launch/org.eclipse.core.runtime-*) level=@start ;;
    *) level= ;;
  esac
  bundles="$bundles,reference:file:$PWD/$jar$level"
done
cat > configuration/config.ini <<INI
osgi.bundles=${bundles#,}
osgi.bundles.defaultStartLevel=4
eclipse.product=ch.pelreren.animale4.product
INI
framework=$(echo launch/org.eclipse.osgi-*.jar)
exec java -Declipse.e4.inject.javax.warning=false -Dosgi.framework="file:$PWD/$framework" \
  -jar launch/org.eclipse.equinox.launcher-*.jar \
  -configuration configuration -data workspace -clearPersistedState -consoleLog "$@"
