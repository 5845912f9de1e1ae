#!/bin/sh
# Starts the test stand-in for the Twitch, Streamlabs and StreamElements servers (StandIn.java)
# on 127.0.0.1:443 (or $PORT) over TLS. Once, and again when stubs/hosts changes, it makes a
# certificate for the names in stubs/hosts and a trust store holding it, in stubs/.certs/.
# Start the program with:
#   java -Djdk.net.hosts.file=stubs/hosts -Djavax.net.ssl.trustStore=stubs/.certs/truststore.jks ...
# From a shell (-k, or --cacert stubs/.certs/stand-in.pem): inject with
#   curl -k https://localhost/stand-in/pubsub -d @stubs/examples/bits.json   (also: follow, subscription,
#   channelpoints, hypetrain), /stand-in/irc --data-binary @stubs/examples/raid.irc,
#   /stand-in/streamlabs -d @stubs/examples/streamlabs-donation.json,
#   /stand-in/streamelements -d @stubs/examples/streamelements-tip.json;
#   read what the program sent with curl -k https://localhost/stand-in/log
set -e
cd "$(dirname "$0")"
C=.certs
if [ ! -f $C/truststore.jks ] || [ hosts -nt $C/truststore.jks ]; then
  rm -rf $C && mkdir -p $C
  SAN="ip:127.0.0.1$(awk '!/^#/ { for (i = 2; i <= NF; i++) printf ",dns:%s", $i }' hosts)"
  keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stand-in \
    -ext "SAN=$SAN" -keystore $C/keystore.p12 -storetype PKCS12 -storepass changeit
  keytool -exportcert -rfc -alias stand-in -keystore $C/keystore.p12 -storepass changeit -file $C/stand-in.pem
  keytool -importcert -noprompt -alias stand-in -file $C/stand-in.pem -keystore $C/truststore.jks \
    -storetype JKS -storepass changeit 2>/dev/null
fi
exec java -Djava.awt.headless=true StandIn.java users.txt $C/keystore.p12 changeit "${PORT:-443}"
