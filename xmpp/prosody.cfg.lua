-- Local XMPP server for the console program, the bus stand-in and the tests (scripts/xmpp-up.sh).
-- Plain logins on 127.0.0.1:5222, no TLS, no server-to-server links, nothing stored for offline users.
pidfile = "/tmp/jalrolor-prosody/prosody.pid"
data_path = "/tmp/jalrolor-prosody/data"
log = { info = "/tmp/jalrolor-prosody/prosody.log" }
certificates = "/tmp/jalrolor-prosody"

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }

modules_enabled = { "roster", "saslauth", "disco", "ping" }
modules_disabled = { "s2s", "offline", "posix" }

authentication = "internal_plain"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true

VirtualHost "jabber.org"
VirtualHost "203.0.113.10"
