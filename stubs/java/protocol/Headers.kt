// Stand-in for gRPC's Metadata (not served).
package protocol

class Headers
