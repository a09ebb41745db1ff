#!/usr/bin/env bash
# Installs prosody if missing, starts it on 127.0.0.1:5222 with xmpp/prosody.cfg.lua, registers the
# component users (lms, lpm, lso, qb, rr at jabber.org, each with its name as password) and the bus
# user tsb@203.0.113.10, builds the project and starts the bus stand-in stubs/TsbBus.java.
set -euo pipefail
cd "$(dirname "$0")/.."
config="$PWD/xmpp/prosody.cfg.lua"
run=/tmp/jalrolor-prosody

if ! command -v prosody >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq prosody >/dev/null
  service prosody stop >/dev/null 2>&1 || true  # the package's own server, if it started one
fi
mkdir -p "$run/data"
chown -R prosody:prosody "$run"
if ! pgrep -u prosody -f "prosody --config $config" >/dev/null; then
  runuser -u prosody -- nohup prosody --config "$config" >"$run/stdout.log" 2>&1 &
  for _ in $(seq 50); do (echo >/dev/tcp/127.0.0.1/5222) 2>/dev/null && break; sleep 0.2; done
fi
for user in lms lpm lso qb rr; do
  prosodyctl --config "$config" register "$user" jabber.org "$user"
done
prosodyctl --config "$config" register tsb 203.0.113.10 tsb

mvn -q -B -DskipTests package dependency:copy-dependencies
mkdir -p target/stubs
javac -cp 'target/dependency/*' -d target/stubs stubs/TsbBus.java
pkill -f 'TsbBus$' || true
nohup java -Djalrolor.xmppServer=127.0.0.1 -cp 'target/stubs:target/dependency/*' TsbBus >target/tsb-bus.log 2>&1 &
for _ in $(seq 100); do grep -q 'tsb bus ready' target/tsb-bus.log && exit 0; sleep 0.2; done
cat target/tsb-bus.log
exit 1
